package com.solravan.gamerepurchase.utils.dialog;

/**
 * Placeholder: FahuoActivity only declares a field of this type and never creates one.
 */
public class CustomBaseDialog {
}
