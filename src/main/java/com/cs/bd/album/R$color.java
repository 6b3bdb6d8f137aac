package com.cs.bd.album;

/**
 * Resource IDs that must equal the entries in the packaged resource table. Editing a value by hand
 * points the name at a different resource, or at none.
 */
public final class R$color {
  public static final int black = 0x7f050040;

  public static final int color0E0619 = 0x7f050050;

  public static final int color1F1828 = 0x7f050051;

  public static final int color201828 = 0x7f050052;

  public static final int color210844 = 0x7f050053;

  public static final int color4C0E0619 = 0x7f050054;

  public static final int color6B23FF = 0x7f050056;

  public static final int colorB26B23FF = 0x7f050057;

  public static final int colorB2FFFFFF = 0x7f050058;

  public static final int color_album_camera_item_bg = 0x7f05005a;

  public static final int color_camera_close_shape = 0x7f05005c;

  public static final int colorffd1d1d1 = 0x7f05005d;

  public static final int face_align_bg = 0x7f050095;

  public static final int face_align_clip_path = 0x7f050096;

  public static final int mainThemeColor = 0x7f050218;

  public static final int purple_200 = 0x7f0502e1;

  public static final int purple_500 = 0x7f0502e2;

  public static final int purple_700 = 0x7f0502e3;

  public static final int teal_200 = 0x7f0502f0;

  public static final int teal_700 = 0x7f0502f1;

  public static final int white = 0x7f0502fe;

  public static final int whiteColor = 0x7f0502ff;

  public static final int white_a30 = 0x7f050300;
}
