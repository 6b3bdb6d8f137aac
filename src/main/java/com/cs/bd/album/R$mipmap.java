package com.cs.bd.album;

/**
 * Mipmap resource IDs for the album and camera screens. Values must match the packaged resources.
 */
public final class R$mipmap {
  public static final int camera_scanning = 0x7f0d0003;

  public static final int ic_add_local_face = 0x7f0d0004;

  public static final int ic_album_arrow_on = 0x7f0d0006;

  public static final int ic_album_folder_check = 0x7f0d0007;

  public static final int ic_arrow_home_waterfall = 0x7f0d0008;

  public static final int ic_bad_example = 0x7f0d000b;

  public static final int ic_camera = 0x7f0d000c;

  public static final int ic_change_face = 0x7f0d000f;

  public static final int ic_check_vip = 0x7f0d0010;

  public static final int ic_close2 = 0x7f0d0012;

  public static final int ic_demo_guide_close = 0x7f0d0015;

  public static final int ic_feat_check = 0x7f0d0016;

  public static final int ic_good_example = 0x7f0d0017;

  public static final int ic_login_unchecked = 0x7f0d001f;

  public static final int ic_next = 0x7f0d0020;

  public static final int ic_next_vip = 0x7f0d0021;

  public static final int ic_reset_no_shadow = 0x7f0d0029;

  public static final int ic_save_success = 0x7f0d002b;

  public static final int ic_subscribe_close = 0x7f0d002f;

  public static final int ic_switch_camera = 0x7f0d0030;

  public static final int ic_tip = 0x7f0d0031;

  public static final int ic_user_agreement_checked = 0x7f0d0033;

  public static final int ic_warning = 0x7f0d0035;

  public static final int photo_btn_album = 0x7f0d0049;

  public static final int pic_guide_stroke = 0x7f0d004c;

  public static final int pop_btn_close = 0x7f0d0051;

  public static final int portrait_default = 0x7f0d0052;

  public static final int video_background = 0x7f0d0053;

  public static final int video_frame = 0x7f0d0054;
}
