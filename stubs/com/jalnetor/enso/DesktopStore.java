/*
 * Stand-in for the store behind gdx-pay's PurchaseSystem, installed at the desktop start. It answers
 * unpaid: a purchase is cancelled, a restore finds nothing, and item information has no price.
 * Like a real store it answers later, on the next frame.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public class DesktopStore implements PurchaseManager {
	private PurchaseObserver observer;

	@Override
	public String storeName() {
		return "DesktopStore";
	}

	@Override
	public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
		this.observer = observer;
		observer.handleInstall();
	}

	@Override
	public boolean installed() {
		return observer != null;
	}

	@Override
	public void dispose() {
		observer = null;
	}

	@Override
	public void purchase(String identifier) {
		if (observer != null) Gdx.app.postRunnable(() -> observer.handlePurchaseCanceled());
	}

	@Override
	public void purchaseRestore() {
		if (observer != null) Gdx.app.postRunnable(() -> observer.handleRestore(new Transaction[0]));
	}

	@Override
	public Information getInformation(String identifier) {
		return Information.UNAVAILABLE;
	}
}
