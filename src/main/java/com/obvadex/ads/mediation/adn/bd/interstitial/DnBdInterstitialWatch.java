/*
 * Keeps one process-wide list of interstitial activity observers and forwards an event type and an
 * activity to each of them. The single instance is created on first access through a holder class,
 * and callers subscribe with addObserver, trigger notifyObservers and unsubscribe with
 * removeObserver on that shared list.
 */
package com.obvadex.ads.mediation.adn.bd.interstitial;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;

import java.util.ArrayList;
import java.util.List;

public class DnBdInterstitialWatch {
    /**
     * 观察者集合
     */
    private List<DnBdInterstitialActivityObserver> mObservers;

    /**
     * mObservers is always null at this point, so the list is created exactly once, when the
     * holder builds the instance.
     */
    private DnBdInterstitialWatch() {
        if (mObservers == null) {
            mObservers = new ArrayList<>();
        }
    }

    public static class SingletonHolder {
        private static final DnBdInterstitialWatch sInstance = new DnBdInterstitialWatch();

        private SingletonHolder() {
        }
    }

    /**
     * 单例获取实例
     */
    public static DnBdInterstitialWatch getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 订阅观察者
     */
    public void addObserver(DnBdInterstitialActivityObserver observer) {
        mObservers.add(observer);
    }

    /**
     * 通知观察者
     *
     * @param eventType 事件类型
     */
    public void notifyObservers(int eventType, Activity activity) {
        //  倒序遍历
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // Observers are visited from last to first, so one that removes itself inside start
            // does not shift those still waiting; each call has its own try, so an observer that
            // throws does not stop the rest.
            try {
                DnLogUtils.d("DnBdInterstitialWatch notifyObservers eventType: " + eventType);
                DnLogUtils.d("DnBdInterstitialWatch notifyObservers observer: " + mObservers.get(i));
                mObservers.get(i).start(eventType, activity);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 移除观察者
     */
    public void removeObserver(DnBdInterstitialActivityObserver observer) {
        try {
            if (observer != null) {
                DnLogUtils.d("DnBdInterstitialWatch removeObserver observer: " + observer);
            }
            // Removing null or an observer that was never added changes nothing, since
            // ArrayList.remove just returns false.
            mObservers.remove(observer);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
