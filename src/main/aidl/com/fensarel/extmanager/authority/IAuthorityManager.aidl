package com.fensarel.extmanager.authority;

interface IAuthorityManager {
    boolean verify(String key);
}
