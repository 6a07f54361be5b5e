/*
 * Reports the current, next and previous transaction uuids to a detail panel.
 */
package net.brisabex.android_v2.view.fragments.operations.operationInfo;

public interface InfoPanelReactive {
  String getNextTransactionUuid();
  String getPrevTransactionUuid();
  String getShownTransactionUuid();
}
