/*
 * Wraps the camera service, reached through BinderPool code BINDER_CAMERA, in a lazily created
 * singleton. Every public method follows the same path. It looks the service up again if the
 * cached proxy is null, returns a fixed fallback (null, false, -1, an empty array or an empty
 * string) if it is still unavailable, and otherwise forwards the call, turning RemoteException
 * into the same fallback. The proxy is state shared by all methods, and the death recipient resets
 * it to null, so calls made after the service dies reconnect on their own. getManualList parses
 * delimited strings into ManualModel objects. setControl maps a direction and an action onto fixed
 * command codes.
 */
package com.fensarel.extmanager.camera;

import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.fensarel.extmanager.BinderPool;
import com.fensarel.extmanager.camera.model.ManualModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess", "DuplicateExpressions"})
public class TCameraManager {

    private static final String TAG = "EXT-TCameraManager";
    private ICameraManager mCameraManagerProxy;
    private static volatile TCameraManager sInstance = null;
    // The three code arrays line up by position, so singleClick[i], longClickStart[i] and
    // longClickStop[i] all belong to direction i, from left (0) to reduce (5).
    private final int[] singleClick = {0x30102, 0x10102, 0x40102, 0x20102, 0x10103, 0x20103};
    private final int[] longClickStart = {0x30202, 0x10202, 0x40202, 0x20202, 0x10203, 0x20203};
    private final int[] longClickStop = {0x30302, 0x10302, 0x40302, 0x20302, 0x10303, 0x20303};
    // 左
    public final static int left = 0;
    // 上
    public final static int top = 1;
    // 右
    public final static int right = 2;
    // 下
    public final static int down = 3;
    // 变焦加
    public final static int add = 4;
    // 变焦减
    public final static int reduce = 5;
    // 单击
    public final static int single = 0;
    // 长点击触发
    public final static int start = 1;
    // 长点击消费
    public final static int stop = 2;

    // Double-checked locking on a volatile field gives one instance per process. The lookup in the
    // constructor may fail, which is why every method retries it.
    public static TCameraManager getInstance() {
        if (null == sInstance) {
            synchronized (TCameraManager.class) {
                if (null == sInstance) {
                    sInstance = new TCameraManager();
                }
            }
        }
        return sInstance;
    }

    private TCameraManager() {
        getService();
    }

    // Looks the proxy up only when none is cached. On success it links a death recipient. If
    // linking throws, the proxy is dropped so that later calls retry.
    private void getService() {
        if (null != mCameraManagerProxy) return;
        mCameraManagerProxy = ICameraManager.Stub.asInterface(BinderPool.getInstance().
                queryBinder(BinderPool.BINDER_CAMERA));
        if (null == mCameraManagerProxy) {
            Log.w(TAG, "ext service has not init finish, ICameraManager is null");
        } else {
            try {
                mCameraManagerProxy.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            Log.w(TAG, "binderDied: ");
                            // Clearing the field makes the null check at the top of each public
                            // method start a fresh lookup after the service restarts.
                            mCameraManagerProxy.asBinder().unlinkToDeath(this, 0);
                            mCameraManagerProxy = null;
                        }
                    }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
                mCameraManagerProxy = null;
            }
        }
    }

    /**
     * 获取当前摄像头的ID
     *
     * @return 返回当前的摄像头ID,获取失败会返回null, 并不会抛出异常
     */
    public String getCameraId() {
        try {
            // This lookup and the null check after it are repeated in every public method below; a
            // proxy that is still null means the service has not registered yet or has gone away.
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return null;
            return mCameraManagerProxy.getCameraId();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置参数
     *
     * @param Value 数值
     * @return 是否设置成功
     */
    public boolean setAiDoaValue(final int Value) {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return false;
            return mCameraManagerProxy.setAiDoaValue(Value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取参数
     *
     * @return 数值
     */
    public int getAiDoaValue() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            // -1 is the failure value here and in the other int getters, so it cannot be told
            // apart from a real -1 sent back by the service.
            if (null == mCameraManagerProxy)
                return -1;
            return mCameraManagerProxy.getAiDoaValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 设置补偿的参数
     *
     * @param Value 数值
     * @return 是否设置成功
     */
    public boolean setAiFrameValue(final int Value) {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return false;
            return mCameraManagerProxy.setAiFrameValue(Value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取补偿值
     *
     * @return 返回当前的补偿值
     */
    public int getAiFrameValue() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return -1;
            return mCameraManagerProxy.getAiFrameValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获得当前插入设备信息
     *
     * @return 返回插入设备的信息
     */
    public Map getCameras() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return null;
            return mCameraManagerProxy.getCameras();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Does nothing when the service is unavailable, and the caller gets no sign of whether the
    // device was switched.
    public void setCurrentCameraDevice(final String info) {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            mCameraManagerProxy.setCurrentCameraDevice(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前摄像头是否为内置
     *
     * @return 返回当前摄像头是否内置
     */
    public boolean isInnerCamera() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return false;
            return mCameraManagerProxy.isInnerCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置前后视参数
     *
     * @param Value 设置的值
     * @return 成功或失败
     */

    public boolean setManualFrameValue(final int Value) {

        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return false;
            return mCameraManagerProxy.setManualFrameValue(Value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取前后视参数
     *
     * @return 返回当前参数的值
     */
    public int getManualFrameValue() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return -1;
            return mCameraManagerProxy.getManualFrameValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 获取视频录制列表，每项以 "-,-" 分隔为 camera id、manual name、url，
     * name 为 @null 时当作空字符串
     *
     * @return 视频录制列表，没有数据或失败时返回null
     */
    public List<ManualModel> getManualList() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy) {
                return null;
            }
            List<String> entries = mCameraManagerProxy.getManualList();
            // A null or empty reply gives null, not an empty list.
            if (null == entries || 0 >= entries.size()) {
                return null;
            }
            List<ManualModel> list = new ArrayList<>();
            for (String entry : entries) {
                // split treats "-,-" as a regex with no special characters and drops trailing
                // empty parts, so "a-,-b-,-" gives only two parts and is skipped below.
                String[] info = entry.split("-,-");
                // Entries with fewer than three parts are skipped, and any parts after the third
                // are ignored. For example, "2-,-@null-,-u1" becomes id "2", name "" and url "u1".
                // If every entry is skipped, the result is an empty list, not null.
                if (2 < info.length) {
                    list.add(new ManualModel(info[0],
                            "@null".equals(info[1]) ? "" : info[1], info[2]));
                }
            }
            return list;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取设备状态
     *
     * @return 设备状态, 失败时返回空数组
     */

    public boolean[] getDeviceState() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            // Both fallback paths return a zero-length array; a value from the service is passed
            // through unchanged.
            if (null == mCameraManagerProxy)
                return new boolean[]{};
            return mCameraManagerProxy.getDeviceState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return new boolean[0];
    }

    /**
     * 增加视频录制设置
     *
     * @return 服务返回的结果, 失败时返回null
     */
    public String addManual() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return null;
            // The service's string is returned as is; null means the service is unavailable or the
            // call failed remotely.
            return mCameraManagerProxy.addManual();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 当增加/删除/修改视频名称后, 需要调用此方法进行更新
     */
    public void updateManual() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            // No other method here calls this after a change, so callers must call it themselves
            // after adding, renaming or deleting.
            mCameraManagerProxy.updateManual();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改视频录制设置的名字, 名字最长5个字符
     *
     * @param id   名字ID, 使用getManualList()的ManualModel.getId()
     * @param name 修改后的名字
     */
    public void modifyManualName(final String id, final String name) {
        // Checked before any lookup: an empty or null id or name, or a name longer than five
        // UTF-16 chars such as "abcdef", is dropped with no notice.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || name.length() > 5)
            return;
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            mCameraManagerProxy.modifyManualName(id, name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除视频录制设置
     *
     * @param dev 设备名字
     */
    public void deleteManual(final String dev) {
        // An empty or null device name returns before the service is even looked up.
        if (TextUtils.isEmpty(dev))
            return;
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            mCameraManagerProxy.deleteManual(dev);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录制对应的视频设备
     *
     * @param dev 设备名字
     */
    public void setManual(final String dev) {
        // The same guard as deleteManual; an empty name never reaches the service.
        if (TextUtils.isEmpty(dev))
            return;
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            mCameraManagerProxy.setManual(dev);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止录制
     */
    public void resetManual() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            mCameraManagerProxy.resetManual();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前录制的视频设备
     *
     * @return 返回当前录制的视频设备, 失败时返回空字符串
     */
    public String getCurrentManual() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            // Gives an empty string, not null, on failure, so callers can compare the result
            // without a null check.
            if (null == mCameraManagerProxy)
                return "";
            return mCameraManagerProxy.getCurrentManual();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设置镜头的上下左右
     * 左: 单击0x30102 按下0x30202 松开0x30302
     * 上: 单击0x10102 按下0x10202 松开0x10302
     * 右: 单击0x40102 按下0x40202 松开0x40302
     * 下: 单击0x20102 按下0x20202 松开0x20302
     * 变焦加: 单击0x10103 长按触发0x10203 长按消费0x10303
     * 变焦减: 单击0x20103 长按触发0x20203 长按消费0x20303
     */
    public void setControl(final int direction, final int action) {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            // direction must be 0–5. Any other value throws ArrayIndexOutOfBoundsException, which
            // the RemoteException catch does not handle. An unknown action sends nothing. For
            // example, direction top (1) with start sends longClickStart[1] = 0x10202.
            switch (action) {
                case TCameraManager.single:
                    // For example, direction left (0) with action single sends singleClick[0] =
                    // 0x30102.
                    mCameraManagerProxy.setControl(singleClick[direction]);
                    break;
                case TCameraManager.start:
                    mCameraManagerProxy.setControl(longClickStart[direction]);
                    break;
                case TCameraManager.stop:
                    mCameraManagerProxy.setControl(longClickStop[direction]);
                    break;
                default:
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Kill Camera
     */
    public void killCamera() {
        try {
            if (null == mCameraManagerProxy) {
                getService();
            }
            if (null == mCameraManagerProxy)
                return;
            // As with the other void commands, a missing service or a remote failure is silent.
            mCameraManagerProxy.killCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
