/*
 * Callback that receives one SetOperationBean when an operation happens.
 */
package app.callbacks;

import com.qg.music.wanneng.bean.SetOperationBean;

public interface SetOperationListener {
    void onOperation(SetOperationBean operationBean);
}
