package com.fensarel.extmanager.camera;

interface ICameraManager {
    String getCameraId();
    boolean setAiDoaValue(int value);
    int getAiDoaValue();
    boolean setAiFrameValue(int value);
    int getAiFrameValue();
    Map getCameras();
    void setCurrentCameraDevice(String info);
    boolean isInnerCamera();
    boolean setManualFrameValue(int value);
    int getManualFrameValue();
    List<String> getManualList();
    boolean[] getDeviceState();
    String addManual();
    void updateManual();
    void modifyManualName(String id, String name);
    void deleteManual(String dev);
    void setManual(String dev);
    void resetManual();
    String getCurrentManual();
    void setControl(int code);
    void killCamera();
}
