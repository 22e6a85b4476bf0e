package com.fensarel.extmanager.power;

parcelable AlarmInfo;
