package com.miririo.trafficartisan.chatroom.common.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * 把输入框的文字变化变成一个 Observable：每次变化发出当前文字
 */
public class TextViewChangedOnSubscribe implements Observable.OnSubscribe<String> {
    private TextView textView;

    public void addTextViewWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }
        };
        textView.addTextChangedListener(watcher);
        subscriber.add(Subscriptions.create(new rx.functions.Action0() {
            @Override
            public void call() {
                textView.removeTextChangedListener(watcher);
            }
        }));
    }
}
