package com.lanvimex.base_ui.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' ViewModels. The LiveData start without a value, so an observer gets
 * nothing until a request sets one.
 */
public abstract class BaseViewModel<T> extends ViewModel {

    public MutableLiveData<T> data = new MutableLiveData<>();

    public MutableLiveData<String> error = new MutableLiveData<>();

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Which write succeeded; the codes are chosen by each ViewModel.
     */
    public MutableLiveData<Integer> successType = new MutableLiveData<>();

    /**
     * Called by the base screens in onDestroy/onDestroyView; detaches the screen's Model.
     */
    public abstract void detachView();
}
