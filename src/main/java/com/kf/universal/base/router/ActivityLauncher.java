/*
 * Starts an activity and hands its result to a ResultCallback instead of the caller's own
 * onActivityResult. The of() factories choose a path by the argument's static type: a
 * FragmentActivity gets a headless androidx ResultFragment, and a plain Activity gets a platform
 * RouterFragment. Each fragment is attached once under TAG and then reused. startActivity forwards
 * the intent to whichever fragment was set, and that fragment later routes the result back by
 * request code.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 使用方法：
 *私有构造方法，使用of() 方法时，自动添加RouterFragment或ResultFragment
 */
public class ActivityLauncher {

    /**
     * Tag under which the helper fragment is stored; later lookups find the existing fragment only
     * if this stays fixed.
     */
    private static final String TAG = "ActivityLauncher";;

    /**
     * Used only to build explicit intents from a target class.
     */
    private Context context;

    /**
     * Only one of these two is set, depending on which constructor ran.
     */
    private RouterFragment routerFragment;
    private ResultFragment resultFragment;

    /**
     * getActivity() is typed as FragmentActivity here, so this takes the ResultFragment path; it
     * returns null when the fragment is not attached.
     */
    public static ActivityLauncher of(Fragment fragment) {
        return of(fragment.getActivity());
    }

    public static ActivityLauncher of(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher of(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        this.context = activity;
        this.resultFragment = getOrCreateResultFragment(activity);
    }

    private ActivityLauncher(Activity activity) {
        this.context = activity;
        this.routerFragment = getOrCreateRouterFragment(activity);
    }

    private ResultFragment getOrCreateResultFragment(FragmentActivity activity) {
        ResultFragment resultFragment = findResultFragment(activity);
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(resultFragment, TAG).commitAllowingStateLoss();
            // Running the add now lets the fragment launch at once, and lets a second of() call on
            // the same activity find it instead of adding another.
            fragmentManager.executePendingTransactions();
        }
        return resultFragment;
    }

    private ResultFragment findResultFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return (ResultFragment) fragmentManager.findFragmentByTag(TAG);
    }

    private RouterFragment getOrCreateRouterFragment(Activity activity) {
        RouterFragment routerFragment = findRouterFragment(activity);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            android.app.FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }

    private RouterFragment findRouterFragment(Activity activity) {
        android.app.FragmentManager fragmentManager = activity.getFragmentManager();
        return (RouterFragment) fragmentManager.findFragmentByTag(TAG);
    }

    public void startActivity(Class<?> targetCls, ResultCallback callback) {
        startActivity(new Intent(context, targetCls), callback);
    }

    /**
     * When both fragments exist, the ResultFragment is preferred.
     */
    public void startActivity(Intent targetIntent, ResultCallback callback) {
        if (resultFragment != null) {
            resultFragment.launch(targetIntent, callback);
        } else if(routerFragment != null) {
            routerFragment.launch(targetIntent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

}
