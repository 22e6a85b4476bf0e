package com.fensarel.extmanager.wifi;

parcelable TWifiInfo;
