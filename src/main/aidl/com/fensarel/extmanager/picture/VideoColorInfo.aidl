package com.fensarel.extmanager.picture;

parcelable VideoColorInfo;
