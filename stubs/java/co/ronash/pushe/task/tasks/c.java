// Stand-in for the Pushe push SDK's task class co.ronash.pushe.task.tasks.c (not served by any
// registry), the task that the SDK runs when a notification is clicked or dismissed. The SDK's task
// runner is not rebuilt; the class only names the task in the notification's intents.
package co.ronash.pushe.task.tasks;

public final class c {
}
