package app.check;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.DataCallback;

/**
 * A link in a chain of status checks. Each link reports success when its own
 * status turns true and then hands over to the next link.
 */
public abstract class CheckChain {

    @Nullable
    protected CheckChain next;
    protected boolean status;

    /**
     * initStatus runs before subclass field initializers, so overrides may rely only on fields
     * declared here.
     */
    public CheckChain() {
        initStatus();
    }

    public void setNext(@Nullable CheckChain next) {
        this.next = next;
    }

    protected abstract void initStatus();

    public abstract void checkStatus(@NonNull DataCallback<Boolean> callback, boolean runCondition);

    /**
     * The end of the chain reports false. After an earlier link reported true, the callback can
     * therefore see true and then false.
     */
    protected void processNext(@NonNull DataCallback<Boolean> callback, boolean runCondition) {
        if (this.next != null) {
            this.next.checkStatus(callback, runCondition);
        } else {
            callback.onSuccess(false);
        }
    }

    /**
     * build returns null if nothing was appended. append relinks the given check through setNext.
     */
    public static class Builder {
        private CheckChain head;
        private CheckChain tail;

        public Builder append(@NonNull CheckChain check) {
            if (this.head == null) {
                this.head = this.tail = check;
                return this;
            } else {
                this.tail.setNext(check);
                this.tail = check; // Move the tail to the newly added processor
                return this;
            }
        }

        public CheckChain build() {
            return this.head;
        }
    }
}
