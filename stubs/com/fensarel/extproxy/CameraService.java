/*
 * Stand-in for the board's "ext_proxy" system service: the camera service. The cameras are the
 * fixed values below; it keeps the current device, the AI values and a list of recordings, and
 * logs the PTZ codes and commands it receives.
 */
package com.fensarel.extproxy;

import com.fensarel.extmanager.camera.ICameraManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CameraService extends ICameraManager.Stub {
    public static final String INNER_CAMERA_ID = "0";
    public static final String USB_CAMERA_ID = "1";
    /**
     * Whether each camera, in the order of getCameras, is connected.
     */
    public static final boolean[] DEVICE_STATE = {true, true};
    /**
     * Where a recording is played from: this prefix and its id.
     */
    public static final String MANUAL_URL = "file:///sdcard/Movies/manual_";

    private final Map<String, String> mCameras = new LinkedHashMap<>();
    /**
     * The recordings as {id, name, url}; "@null" is no name.
     */
    private final List<String[]> mManuals = new ArrayList<>();
    private int mNextManualId = 1;
    private String mCurrentManual = "";
    private String mCameraId = INNER_CAMERA_ID;
    private int mAiDoaValue;
    private int mAiFrameValue;
    private int mManualFrameValue;

    public CameraService() {
        mCameras.put(INNER_CAMERA_ID, "inner camera");
        mCameras.put(USB_CAMERA_ID, "usb camera");
    }

    @Override
    public String getCameraId() {
        return mCameraId;
    }

    @Override
    public boolean setAiDoaValue(int value) {
        mAiDoaValue = value;
        return true;
    }

    @Override
    public int getAiDoaValue() {
        return mAiDoaValue;
    }

    @Override
    public boolean setAiFrameValue(int value) {
        mAiFrameValue = value;
        return true;
    }

    @Override
    public int getAiFrameValue() {
        return mAiFrameValue;
    }

    @Override
    public Map getCameras() {
        return new LinkedHashMap<>(mCameras);
    }

    @Override
    public void setCurrentCameraDevice(String info) {
        mCameraId = info;
    }

    @Override
    public boolean isInnerCamera() {
        return INNER_CAMERA_ID.equals(mCameraId);
    }

    @Override
    public boolean setManualFrameValue(int value) {
        mManualFrameValue = value;
        return true;
    }

    @Override
    public int getManualFrameValue() {
        return mManualFrameValue;
    }

    @Override
    public List<String> getManualList() {
        List<String> list = new ArrayList<>();
        for (String[] manual : mManuals) {
            list.add(String.join("-,-", manual));
        }
        return list;
    }

    @Override
    public boolean[] getDeviceState() {
        return DEVICE_STATE.clone();
    }

    /**
     * Adds a recording with no name and returns its id.
     */
    @Override
    public String addManual() {
        String id = String.valueOf(mNextManualId++);
        mManuals.add(new String[]{id, "@null", MANUAL_URL + id});
        return id;
    }

    @Override
    public void updateManual() {
        ExtProxy.log("updateManual");
    }

    @Override
    public void modifyManualName(String id, String name) {
        String[] manual = findManual(id);
        if (manual != null) {
            manual[1] = name;
        }
    }

    @Override
    public void deleteManual(String dev) {
        mManuals.remove(findManual(dev));
    }

    private String[] findManual(String id) {
        for (String[] manual : mManuals) {
            if (manual[0].equals(id)) {
                return manual;
            }
        }
        return null;
    }

    @Override
    public void setManual(String dev) {
        mCurrentManual = dev;
    }

    @Override
    public void resetManual() {
        mCurrentManual = "";
    }

    @Override
    public String getCurrentManual() {
        return mCurrentManual;
    }

    @Override
    public void setControl(int code) {
        ExtProxy.log("setControl", "0x" + Integer.toHexString(code));
    }

    @Override
    public void killCamera() {
        ExtProxy.log("killCamera");
    }
}
