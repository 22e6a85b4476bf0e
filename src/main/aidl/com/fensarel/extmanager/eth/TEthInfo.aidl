package com.fensarel.extmanager.eth;

parcelable TEthInfo;
