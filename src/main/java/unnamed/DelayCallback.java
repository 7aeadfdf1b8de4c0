/*
 * Callback interface that receives a long delay value through onDelay.
 */
package unnamed;

public interface DelayCallback {
  
  void onDelay(long delay);
}
