/*
 * Captures an AlertController, a content view and a button panel, then on run passes the
 * controller's a_7 field and both views to the static AlertController.c call.
 */
package app.player;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class ButtonPanelRunnable implements Runnable {
  public final AlertController controller;
  public final View contentView;
  public final View buttonPanel;

  public ButtonPanelRunnable(AlertController controller, View contentView, View buttonPanel) {
    this.controller = controller;
    this.contentView = contentView;
    this.buttonPanel = buttonPanel;
  }

  @Override
  public void run() {
    AlertController.c(controller.a_7, contentView, buttonPanel);
  }
}
