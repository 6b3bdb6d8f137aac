package com.cs.bd.album;

/**
 * Layout resource IDs, used when a screen, dialog or list item inflates its view.
 */
public final class R$layout {
  public static final int activity_album = 0x7f0b002d;

  public static final int dialog_check_face_tips = 0x7f0b00a9;

  public static final int dialog_common_confirm = 0x7f0b00aa;

  public static final int dialog_need_permission_tips = 0x7f0b00ad;

  public static final int flavors_dialog_check_face_camera_tips = 0x7f0b00b1;

  public static final int flavors_dialog_check_face_tips = 0x7f0b00b2;

  public static final int fragment_album_enter_tip = 0x7f0b00b5;

  public static final int fragment_app_camera = 0x7f0b00b6;

  public static final int fragment_camera = 0x7f0b00b7;

  public static final int item_album_camera = 0x7f0b00ba;

  public static final int item_album_content = 0x7f0b00bb;

  public static final int item_album_demo = 0x7f0b00bc;

  public static final int item_album_recent = 0x7f0b00bd;

  public static final int item_bottom_selector = 0x7f0b00be;

  public static final int item_folder_selector = 0x7f0b00bf;

  public static final int item_loading_view = 0x7f0b00c0;

  public static final int layout_album_guild = 0x7f0b0543;
}
