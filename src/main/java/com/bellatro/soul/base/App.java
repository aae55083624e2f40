package com.bellatro.soul.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.bellatro.soul.util.SPUtils;
import com.lzy.okgo.OkGo;

/**
 * The Application: keeps itself for App.getInstance() and sets up SPUtils, OkGo and the
 * version name ("versionName") that JSONCreateTool sends as app_v.
 */
public class App extends Application {

  private static App instance;

  public static App getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    SPUtils.init(this);
    OkGo.getInstance().init(this);
    try {
      SPUtils.getInstance().put("versionName",
          getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }
}
