package com.cs.bd.camera.oldFace;

/**
 * View IDs for the screens in this package. The age entries come in parallel 50/60/70 sets
 * (rl_aging, ll_avater, iv_avater, tv, tv_tip), so adding or removing an age means touching every
 * set. The values must match the compiled resources, or a view lookup by ID misses.
 */
public final class R$id {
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
