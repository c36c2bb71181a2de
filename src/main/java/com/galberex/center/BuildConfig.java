package com.galberex.center;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEVELOPING_ENV = false;

  public static final int APP_ID = 342;
  
  public static final String APPLICATION_ID = "com.qinghai.hongshizi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qinghaihongshizi";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.2-3p";
  public static final boolean SUPPORT_VIDEO_CHAT = DEVELOPING_ENV;
  public static final String WEIXIN_SHARE_ID = "YOUR_WEIXIN_SHARE_ID";
  public static final String KMK1 = "YOUR_KMK1";
  public static final String TMK1 = "3082052c30820414a00302010202083aafa23ea00ea4cb300d06092a864886f70d01010b05003081b4310b30090603550406130255533110300e060355040813074172697a6f6e61311330110603550407130a53636f74747364616c65311a3018060355040a1311476f44616464792e636f6d2c20496e632e312d302b060355040b13246874";
  
  public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";
  
  public static final String WEIBO_ID = "YOUR_WEIBO_ID";
  public static final String QQ_ID = "YOUR_QQ_ID";

  public static final int ISDOCTOR = 0;
  public static final String H5_PATIENT_CHANNEL = "hongshizi";
  
  public BuildConfig() {
  }
}
