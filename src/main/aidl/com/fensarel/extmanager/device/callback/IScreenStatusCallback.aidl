package com.fensarel.extmanager.device.callback;

interface IScreenStatusCallback {
    void screenStatusListener(boolean displayOff);
}
