/*
 * Click handlers that each ignore a tap reported by TimeUtils.isFastDoubleClick and otherwise pass
 * the Activity hosting the tapped view to a market, feedback or about-screen helper.
 */
package com.tallavel.tattoocamera.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.tallavel.tattoocamera.utils.ActivityUtil;
import com.tallavel.tattoocamera.utils.AndroidShareUtils;
import com.tallavel.tattoocamera.utils.TimeUtils;

public class EventLister {


    public void to_give_good(View view){
        if (!TimeUtils.isFastDoubleClick()){
            AndroidShareUtils.goToMarket(getActivityFromView(view));
        }

    }

    public void to_feedBack(View view){
        if (!TimeUtils.isFastDoubleClick()){
            AndroidShareUtils.feedBack(getActivityFromView(view));
        }


    }

    public void to_about(View view){
        if (!TimeUtils.isFastDoubleClick()){
            ActivityUtil.ToAboutUs(getActivityFromView(view));

        }
    }

    // Walks the ContextWrapper chain to find the hosting Activity, or null if there is none.
    public Activity getActivityFromView(View view){
        Context context = view.getContext();
        while (context instanceof ContextWrapper){
            if (context instanceof Activity){
                return (Activity) context;
            }
            // Each pass unwraps one layer, so a Context that is not a ContextWrapper ends the loop
            // and the method returns null, which the handlers above pass on unchecked.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
