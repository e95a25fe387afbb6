package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its data (code 0) back on it; a failure or another
 * code goes to onError, the code's message as an Exception.
 */
public class ApiCall {

    public static <T> void request(CompositeDisposable disposables, Observable<BaseResult<T>> call,
                                   Consumer<T> onData, Consumer<Throwable> onError) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getCode() == 0) {
                        onData.accept(result.getData());
                    } else {
                        onError.accept(new Exception(result.getMsg()));
                    }
                }, onError));
    }
}
