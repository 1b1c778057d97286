package com.lanvimex.base_ui.base;

import com.lanvimex.net_library.api.RetrofitService;
import com.lanvimex.net_library.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the per-screen Models. Requests run on the io scheduler and call back on the main
 * thread, as the callbacks set LiveData values.
 */
public abstract class BaseModel {

    protected static final RetrofitService retrofitService = RetrofitService.getInstance();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected <T> void addDisposable(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Disposes every request still running; they get no further callbacks.
     */
    public void detachModel() {
        compositeDisposable.clear();
    }
}
