/*
 * Delivers an adapter's SDK initialisation result to the game's FusionSDKListener. BaseAdapter
 * hands it to runOnUiThread, so the success tip and the listener call run on the UI thread.
 */
package com.welbelix.fusionsdk.adapter;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;
import com.welbelix.fusionsdk.listener.FusionSDKListener;
import com.welbelix.fusionsdk.resource.StringResource;
import com.welbelix.fusionsdk.util.MkLog;
import com.welbelix.fusionsdk.util.MkUtil;

import java.util.HashMap;
import java.util.Map;

final class AfterInitRunnable implements Runnable {
   final BaseAdapter adapter;
   private final boolean isInitSuccess;
   private final int errorCode;
   private final String errorMessage;

   AfterInitRunnable(BaseAdapter adapter, boolean isInitSuccess, int errorCode, String errorMessage) {
      this.adapter = adapter;
      this.isInitSuccess = isInitSuccess;
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   public final void run() {
      MkLog.i("afterInitSDK,isInitSuccess=" + this.isInitSuccess);
      FusionSDKListener fusionListener = UsLocalSaveHelper.getInstance().getUsListener();
      // With no stored listener the result is dropped and the success tip is not shown either.
      if (fusionListener != null) {
         if (this.isInitSuccess) {
            String biCreative = UsLocalSaveHelper.getInstance().getBiCreative();
            String channelName = UsLocalSaveHelper.getInstance().getChannelName();
            // On success the stored channel name and creative go to the listener as a JSON object
            // with the keys channelName and creative, after the tip is shown.
            Map adsMap = new HashMap();
            adsMap.put("channelName", channelName);
            adsMap.put("creative", biCreative);
            MkUtil.showTip(this.adapter.getAppActivity(), StringResource.getString("fs_init_success"));
            fusionListener.onInitSuccess(MkUtil.getJsonStr4Map(adsMap));
         } else {
            fusionListener.onInitFailed(2, this.errorCode, this.errorMessage);
         }
      }

   }
}
