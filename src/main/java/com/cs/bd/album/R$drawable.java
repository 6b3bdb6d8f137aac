package com.cs.bd.album;

/**
 * Drawable resource IDs. Values must stay in step with the packaged resources, because code and
 * layouts refer to these fields by name.
 */
public final class R$drawable {
  public static final int album_bg = 0x7f0701a4;

  public static final int album_icon_close = 0x7f0701a5;

  public static final int album_tips_pic01 = 0x7f0701a6;

  public static final int album_tips_pic02 = 0x7f0701a7;

  public static final int album_tips_pic03 = 0x7f0701a8;

  public static final int bg_album_waterfall_ad_container = 0x7f07021e;

  public static final int bg_camera_btn_shape = 0x7f070221;

  public static final int bg_camera_close_shape = 0x7f070222;

  public static final int bg_round_6b23ff_13 = 0x7f070234;

  public static final int bg_round_6b23ff_17 = 0x7f070235;

  public static final int bg_round_6b23ff_19 = 0x7f070236;

  public static final int bg_round_6b23ff_22 = 0x7f070237;

  public static final int bg_round_6b23ff_24 = 0x7f070238;

  public static final int bg_round_6b23ff_28 = 0x7f070239;

  public static final int bg_round_b26b23ff_13 = 0x7f07023a;

  public static final int bg_stroke_514c59_r20_w1 = 0x7f07023e;

  public static final int effect_btn_pause = 0x7f070253;

  public static final int effect_btn_play = 0x7f070254;

  public static final int nav_btn_back = 0x7f0704a4;

  public static final int nav_btn_close = 0x7f0704a5;

  public static final int nav_btn_home = 0x7f0704a6;

  public static final int nav_btn_pull_down = 0x7f0704a7;

  public static final int nav_btn_pull_up = 0x7f0704a8;

  public static final int nav_btn_send = 0x7f0704a9;

  public static final int nav_btn_send_disable = 0x7f0704aa;

  public static final int nav_btn_set = 0x7f0704ab;

  public static final int place_holder = 0x7f0704ba;

  public static final int privacy_dialog_bg = 0x7f0704bb;

  public static final int privacy_dialog_bg_new = 0x7f0704bc;

  public static final int ring_selected = 0x7f0704bd;

  public static final int ring_unselected = 0x7f0704be;

  public static final int splash_screen = 0x7f0704c0;
}
