/*
 * Delivers one ResultTask to a ResultListener on run, choosing the callback from two flags fixed
 * at construction: a received web result goes to onWebResult, otherwise onFallbackFailed or
 * onFallback is chosen by whether the web fallback failed.
 */
package unnamed;

class DispatchRunnable implements Runnable {
    final ResultTask task;
    final boolean isWebResultReceived;
    final ResultListener listener;
    final boolean webFallbackFailed;

    DispatchRunnable(ResultTask task,
                     boolean isWebResultReceived,
                     ResultListener listener,
                     boolean webFallbackFailed){
        this.task = task;
        this.isWebResultReceived = isWebResultReceived;
        this.listener = listener;
        this.webFallbackFailed = webFallbackFailed;
    }

    @Override
    public void run() {

        // webFallbackFailed is ignored when a web result was received.
        if(isWebResultReceived){
            listener.onWebResult(task);
        }else{
            if(webFallbackFailed){
                listener.onFallbackFailed(task);
            }else{
                listener.onFallback(task);
            }
        }

    }
}
