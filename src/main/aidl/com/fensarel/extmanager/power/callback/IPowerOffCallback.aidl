package com.fensarel.extmanager.power.callback;

interface IPowerOffCallback {
    void powerOffListener();
}
