package com.cs.bd.camera.oldFace;

/**
 * Drawable resource IDs. Each value must equal the ID in the packaged resources, or a lookup loads
 * the wrong drawable or fails with Resources.NotFoundException.
 */
public final class R$drawable {
    public static final int bg_circle_ff6b23ff_w2 = 2131165731;
    public static final int bg_face_aging_selector = 2131165742;
    public static final int bg_gradient_4ab2ff_624aff_aa25fe_r0_radial = 2131165744;
    public static final int bg_gradient_s4ab2ff_e624aff_a45_r22_linear = 2131165745;
    public static final int bg_gradient_s4ab2ff_e624aff_a45_r28_linear = 2131165746;
    public static final int bg_round_33ffffff_r22 = 2131165747;
    public static final int bg_round_recovery = 2131165757;
    public static final int card_btn_refresh = 2131165771;
    public static final int demo_guide_round_bg = 2131165773;
    public static final int ic_next = 2131165804;
    public static final int ripple_rect_r22 = 2131166399;
}
