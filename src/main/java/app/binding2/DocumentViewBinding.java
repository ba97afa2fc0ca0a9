/*
 * Holds the views of a document screen and fixes each one in the constructor. They include an
 * image, text views for title, body, date, size, type, owner and link, an info row, a ScrollView,
 * a PDFView from the barteksc pdfviewer library and a WebView. getView returns contentLayout, so
 * that LinearLayout is the view a ViewProvider caller attaches. The other views are reached only
 * through the public fields.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import com.github.barteksc.pdfviewer.PDFView;

public final class DocumentViewBinding implements ViewProvider {
    public final LinearLayout contentLayout;

    public final RectangleImageView imageView;

    public final au.com.dortelio.ui.view.CustomTextView titleText;

    public final au.com.dortelio.ui.view.CustomTextView bodyText;

    public final au.com.dortelio.ui.view.CustomTextView dateText;

    public final au.com.dortelio.ui.view.CustomTextView sizeText;

    public final au.com.dortelio.ui.view.CustomTextView typeText;

    public final au.com.dortelio.ui.view.CustomTextView ownerText;

    public final au.com.dortelio.ui.view.CustomTextView linkText;

    public final LinearLayout infoLayout;

    public final ScrollView scrollView;

    public final PDFView pdfView;

    public final WebView webView;

    /**
     * Each argument goes to the field of the same name. Nothing is checked or looked up, so the
     * caller alone decides which view fills which role. Swapping two CustomTextView arguments
     * still compiles.
     */
    public DocumentViewBinding(final LinearLayout contentLayout, final RectangleImageView imageView, final CustomTextView titleText, final CustomTextView bodyText, final CustomTextView dateText, final CustomTextView sizeText, final CustomTextView typeText, final CustomTextView ownerText, final CustomTextView linkText, final LinearLayout infoLayout, final ScrollView scrollView, final PDFView pdfView, final WebView webView) {
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.typeText = typeText;
        this.ownerText = ownerText;
        this.linkText = linkText;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        return contentLayout;
    }
}
