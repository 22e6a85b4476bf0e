/*
 * Wraps the sound service binder obtained from BinderPool in a process-wide singleton and forwards
 * microphone mute, microphone-state listening and sound-source angle features to the remote
 * ISoundManager. The proxy field is shared state: getService fills it lazily, a death recipient
 * clears it when the remote side dies, and each public method re-runs getService when it finds the
 * field null before calling through. When the service is still unavailable the call is skipped
 * without notice, and RemoteException is printed rather than thrown; only setDeviceDoaCbEnable
 * reports a failure, as false.
 */
package com.fensarel.extmanager.sound;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.sound.callback.AngleChargeListener;
import com.fensarel.extmanager.sound.callback.IMicrophoneCallback;
import com.fensarel.extmanager.sound.callback.ISoundAngleCallback;
import com.fensarel.extmanager.sound.callback.MicrophoneListener;

public class  TSoundManager {
    
    private static final String TAG = "EXT-TSoundManager";


    /**
     * Null until the service binder is found, and set back to null by the death recipient or a
     * failed linkToDeath, which makes the next public call query BinderPool again.
     */
    private ISoundManager mSoundManagerProxy;
    private static volatile TSoundManager sInstance;
    
    /**
     * Double-checked locking on the volatile sInstance means only one instance is built even when
     * several threads race on first use.
     */
    public static TSoundManager getInstance(){
        if (null == sInstance){
            synchronized (TSoundManager.class){
                if (null == sInstance){
                    sInstance = new TSoundManager();
                }
            }
        }
        return sInstance;
    }
    
    /**
     * Tries to connect right away; if the service is not up yet the proxy stays null and every
     * later public call retries.
     */
    private TSoundManager(){
       getService();
    }

    /**
     * Does nothing when a proxy is already held, so repeated calls from the public methods cost
     * only a null check.
     */
    private void getService(){
        if (null == mSoundManagerProxy) {
            // The generated asInterface gives null when BinderPool returns no binder, which is the
            // case logged below.
            mSoundManagerProxy = ISoundManager.Stub.asInterface(BinderPool.getInstance().queryBinder(BinderPool.BINDER_SOUND));
            if (null == mSoundManagerProxy) {
                Log.w(TAG, "ext service has not init finish, ISoundManager is null");
            } else {
                try {
                    mSoundManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            Log.w(TAG, "binderDied: ");
                            // Detaches this recipient from the dead binder and nulls the proxy so
                            // the next public call reconnects through getService.
                            mSoundManagerProxy.asBinder().unlinkToDeath(this, 0);
                            mSoundManagerProxy = null;
                        }
                    }, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A binder that cannot be linked is treated as already dead and discarded, so
                    // the next call queries again.
                    mSoundManagerProxy = null;
                }
            }
        }
    }
    
    public void setMicMute(){
        try {
			// Reconnect attempt after a service death or a late start; if it still fails, the mute
			// request is dropped.
			if (null == mSoundManagerProxy) {
				getService();
			}
			if (null != mSoundManagerProxy) {
				mSoundManagerProxy.setMicMute();
			}
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public void setMicUnMute(){
        try {
        	if (null == mSoundManagerProxy) {
				getService();
			}
			if (null != mSoundManagerProxy) {
				mSoundManagerProxy.setMicUnMute();
			}
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public void registerMicrophoneListener(String packageName, MicrophoneListener microphoneListener){
    	    try {
                if(TextUtils.isEmpty(packageName)){
                    Log.i(TAG,"registerMicrophoneListener:the packageName is empty");
                    return;
                }
    	        if(null == mSoundManagerProxy){
    	            getService();
                }
				if(null != mSoundManagerProxy){
                    // Each registration wraps the listener in a new callback stub that the service
                    // calls across processes; a null listener is accepted, and its callbacks are
                    // then just skipped.
                    mSoundManagerProxy.registerMicrophoneListener(packageName, new IMicrophoneCallback.Stub() {
                        @Override
                        public void microphoneChangeListener(boolean isMute) throws RemoteException {
                            if(null != microphoneListener){
                                microphoneListener.microphoneChangeListener(isMute);
                            }
                        }
                    });
				}
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    }

    public void unregisterMicrophoneListener(String packageName){
        try {
            if(TextUtils.isEmpty(packageName)){
                Log.d(TAG,"unregisterMicrophoneListener:the packageName is empty");
                return;
            }

            if(null == mSoundManagerProxy){
                getService();
            }

            if(null != mSoundManagerProxy){
                // Only the package name identifies the listener to remove, matching the key passed
                // at registration.
                mSoundManagerProxy.unregisterMicrophoneListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param isEnable 是否开启角度查询使能。
     */
    public boolean setDeviceDoaCbEnable(boolean isEnable){
        try {
            if (null == mSoundManagerProxy) {
                getService();
            }
            // False is returned both here, when the service is unreachable, and after a
            // RemoteException, so a caller cannot tell the two apart.
            if (null == mSoundManagerProxy) {
                return false;
            }
            return  mSoundManagerProxy.setDeviceDoaCbEnable(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册声源角度变化监听
     * @param packageName
     * @param angleChargeListener
     */
    public void registerAngleListener(String packageName, AngleChargeListener angleChargeListener){
        try {
            if(TextUtils.isEmpty(packageName)){
                Log.i(TAG,"registerAngleListener:the packageName is empty");
                return;
            }
            if(null == mSoundManagerProxy){
                getService();
            }
            if(null != mSoundManagerProxy){
                // As with the microphone listener, the AngleChargeListener is held inside a stub,
                // and the float angle from the service is passed through unchanged.
                mSoundManagerProxy.registerAngleListener(packageName, new ISoundAngleCallback.Stub() {
                    @Override
                    public void soundAngleChargeListener(float angle) throws RemoteException {
                        if(null != angleChargeListener){
                            angleChargeListener.soundAngleChargeListener(angle);
                        }
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 反注册声源角度变化监听
     * @param packageName
     */
    public void unregisterAngleListener(String packageName){
        try {
            if(TextUtils.isEmpty(packageName)){
                Log.i(TAG,"unregisterAngleListener:the packageName is empty");
                return;
            }
            if(null == mSoundManagerProxy){
                getService();
            }
            if(null != mSoundManagerProxy){
                mSoundManagerProxy.unregisterAngleListener(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
