package com.fensarel.extmanager;

/**
 * The board's "ext_proxy" service: hands out the binder of each sub-service by its BINDER_* code.
 */
interface IBinderPool {
    IBinder queryBinder(int binderCode);
}
