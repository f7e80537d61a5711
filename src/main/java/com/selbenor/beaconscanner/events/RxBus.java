/*
 * Passes any object from send to the subscribers of its type.
 */
package com.selbenor.beaconscanner.events;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Hands events from any thread to their subscribers.
 */
public class RxBus {
  /**
   * toSerialized lets the scanner thread and other threads call send at the same time.
   * PublishSubject drops events sent while nobody subscribes.
   */
  private final Subject<Object> bus = PublishSubject.create().toSerialized();

  public void send(Object event) {
    bus.onNext(event);
  }

  public <T> Observable<T> toObservable(Class<T> type) {
    return bus.ofType(type);
  }
}
