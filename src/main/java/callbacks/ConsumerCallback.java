package callbacks;

import com.google.common.util.concurrent.FutureCallback;

/**
 * A future's callback, its role picked by {@code kind}: kind 25 ends a linked surface consumer when
 * linking failed (the outcome of success is handled by the link itself).
 */
public final class ConsumerCallback implements FutureCallback<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final boolean flag;

    public ConsumerCallback(int kind, Object owner, Object target, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        if (kind == 25) {
            ((processing.ChildProfileFragment) target).close();
        }
    }
}
