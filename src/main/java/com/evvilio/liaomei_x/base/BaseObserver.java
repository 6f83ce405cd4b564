package com.evvilio.liaomei_x.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for network calls. Subclasses handle onNext, onError and onComplete.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
