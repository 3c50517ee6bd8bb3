/*
 * The calls the terms screen exposes; setWebViewClient receives the address the presenter passes
 * in.
 */
package co.galvozo.buckleup.profile.terms;

public interface TermsView {

    void initDI();

    void initUI();

    void setWebViewClient(String baseUrl);
}
