package com.cs.bd.camera.oldFace;

public final class R {
/**
 * Color resource IDs. The values must match the compiled resource table, so never edit them by
 * hand.
 */
public static final class color {
    public static final int color66000000 = 2131034197;
    public static final int colorB3FFFFFF = 2131034201;
    public static final int white = 2131034878;
}

/**
 * Drawable resource IDs. Each value must equal the ID in the packaged resources, or a lookup loads
 * the wrong drawable or fails with Resources.NotFoundException.
 */
public static final class drawable {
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

/**
 * View IDs for the screens in this package. The age entries come in parallel 50/60/70 sets
 * (rl_aging, ll_avater, iv_avater, tv, tv_tip), so adding or removing an age means touching every
 * set. The values must match the compiled resources, or a view lookup by ID misses.
 */
public static final class id {
    public static final int btn_back = 2131231063;
    public static final int btn_save = 2131231064;
    public static final int cover_image = 2131231120;
    public static final int fcv_unlock = 2131231181;
    public static final int fl_ad_container = 2131231193;
    public static final int fl_surface_container = 2131231204;
    public static final int guideline14 = 2131231229;
    public static final int guideline9 = 2131231230;
    public static final int iv_avater_50 = 2131231265;
    public static final int iv_avater_60 = 2131231266;
    public static final int iv_avater_70 = 2131231267;
    public static final int iv_bg_shape = 2131231268;
    public static final int iv_contrast = 2131231274;
    public static final int iv_origin = 2131231288;
    public static final int iv_original = 2131231289;
    public static final int iv_result = 2131231293;
    public static final int iv_scanning = 2131231294;
    public static final int lav_scanning = 2131231903;
    public static final int linearLayout4 = 2131231914;
    public static final int ll_age_avtars = 2131231919;
    public static final int ll_avater_50 = 2131231921;
    public static final int ll_avater_60 = 2131231922;
    public static final int ll_avater_70 = 2131231923;
    public static final int ll_change_pic = 2131231924;
    public static final int ll_home = 2131231926;
    public static final int rl_aging_50 = 2131232071;
    public static final int rl_aging_60 = 2131232072;
    public static final int rl_aging_70 = 2131232073;
    public static final int top_layout = 2131232212;
    public static final int tv_50 = 2131232237;
    public static final int tv_50_tip = 2131232238;
    public static final int tv_60 = 2131232239;
    public static final int tv_60_tip = 2131232240;
    public static final int tv_70 = 2131232241;
    public static final int tv_70_tip = 2131232242;
    public static final int tv_confirm = 2131232250;
    public static final int tv_pre_animal_scanning = 2131232263;
    public static final int tv_title = 2131233270;
}

/**
 * Layout resource IDs. The values must match the compiled resource table, or inflating by ID
 * fails.
 */
public static final class layout {
    public static final int activity_face_aging = 2131427374;
    public static final int activity_face_analyze = 2131427375;
    public static final int activity_face_young_analyze = 2131427376;
    public static final int activity_young_aging = 2131427381;
    public static final int cover_loading = 2131427479;
    public static final int dialog_common_confirm = 2131427498;
    public static final int dialog_no_face_confirm = 2131427502;
}

/**
 * The icons come in matching man and woman sets for the same ages (5, 10, 18, 50, 60, 70), so a
 * new age needs an entry in both.
 */
public static final class mipmap {
    public static final int icon_man_10 = 2131558456;
    public static final int icon_man_18 = 2131558457;
    public static final int icon_man_5 = 2131558458;
    public static final int icon_man_50 = 2131558459;
    public static final int icon_man_60 = 2131558460;
    public static final int icon_man_70 = 2131558461;
    public static final int icon_woman_10 = 2131558462;
    public static final int icon_woman_18 = 2131558463;
    public static final int icon_woman_5 = 2131558464;
    public static final int icon_woman_50 = 2131558465;
    public static final int icon_woman_60 = 2131558466;
    public static final int icon_woman_70 = 2131558467;
}
}
