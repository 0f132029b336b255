/*
 * Stand-in for the Umeng update SDK (com.umeng), an analytics service that can't be had here: an update check's answer.
 */
package com.umeng.update;

public class UpdateResponse {
}
