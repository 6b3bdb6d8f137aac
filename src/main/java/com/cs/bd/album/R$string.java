package com.cs.bd.album;

/**
 * String resource IDs. The mixed-case names are exactly what callers reference, so renaming one
 * means updating every use and the resource itself.
 */
public final class R$string {
  public static final int DC_DownLoad_Effect_Fail_tips = 0x7f100000;

  public static final int DC_Home_Select_Camera_title = 0x7f100004;

  public static final int DC_Home_Select_PhotoRoll_title = 0x7f100005;

  public static final int DC_MainEditor_CancelBtn_title = 0x7f100006;

  public static final int DC_MainEditor_cancel = 0x7f100007;

  public static final int DC_PhotoPick_Loading_title = 0x7f100009;

  public static final int DC_PhotoSelect_Recently_title = 0x7f10000a;

  public static final int DC_PhotoSelect_Title = 0x7f10000b;

  public static final int DC_PhotoSelect_btn_title = 0x7f10000c;

  public static final int DC_Photo_Tips_btn_title = 0x7f10000d;

  public static final int DC_Photo_Tips_content = 0x7f10000e;

  public static final int DC_Photo_Tips_title = 0x7f10000f;

  public static final int DC_PickPhotoTipsView_title = 0x7f100010;

  public static final int DC_PickPhotoTips_btn_title = 0x7f100011;

  public static final int DC_PickPhotoTips_content1 = 0x7f100012;

  public static final int DC_PickPhotoTips_content2 = 0x7f100013;

  public static final int DC_PickPhotoTips_content3 = 0x7f100014;

  public static final int DC_Save = 0x7f100015;

  public static final int DC_SpecialEffects_networkError = 0x7f100016;

  public static final int DC_SpecialEffects_noTemplate = 0x7f100017;

  public static final int DC_SpecialEffects_reselectPhoto = 0x7f100018;

  public static final int DC_TakePhoto_Calcel = 0x7f10001c;

  public static final int DC_TakePhoto_Setting = 0x7f10001d;

  public static final int DC_TakePhoto_center_face = 0x7f10001e;

  public static final int DC_TakePhoto_notuseCamera = 0x7f10001f;

  public static final int DC_TakePhoto_tips = 0x7f100020;

  public static final int DC_pop_export_fail_cancel = 0x7f10002d;

  public static final int DC_pop_export_fail_retry = 0x7f10002e;

  public static final int DC_pop_export_fail_title = 0x7f10002f;

  public static final int DC_pop_save_fail_cancel = 0x7f100030;

  public static final int DC_pop_save_fail_title = 0x7f100031;

  public static final int album_create_now = 0x7f10004f;

  public static final int album_demo = 0x7f100050;

  public static final int album_history = 0x7f100051;

  public static final int album_tips_cartoon = 0x7f100056;

  public static final int default_folder = 0x7f1000e5;

  public static final int permission_android_permission_CAMERA_DENIED_DESC = 0x7f1002c2;

  public static final int permission_android_permission_READ_EXTERNAL_STORAGE_DENIED_DESC = 0x7f1002c3;

  public static final int permission_go_to_setting = 0x7f1002c4;
}
