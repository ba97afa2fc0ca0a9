package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of the document screen under root: a refreshable list, five labels, a PDF view
 * and a web view.
 */
public final class DocumentBinding implements ViewProvider {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeListView itemList;

  @NonNull
  public final CustomTextView label1;

  @NonNull
  public final CustomTextView label2;

  @NonNull
  public final CustomTextView label3;

  @NonNull
  public final CustomTextView label4;

  @NonNull
  public final CustomTextView label5;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final WebView webView;

  /**
   * root and header are both LinearLayout, and label1 to label5 share one type. Swapped arguments
   * still compile but bind the wrong views, so the order must match the layout.
   */
  public DocumentBinding(@NonNull LinearLayout root, @NonNull LinearLayout header,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeListView itemList,
      @NonNull CustomTextView label1, @NonNull CustomTextView label2,
      @NonNull CustomTextView label3, @NonNull CustomTextView label4,
      @NonNull CustomTextView label5, @NonNull PDFView pdfView, @NonNull WebView webView) {
    this.root = root;
    this.header = header;
    this.refreshLayout = refreshLayout;
    this.itemList = itemList;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.pdfView = pdfView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getView() {
    return root;
  }

    /** label1, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvGoal() {
        return label1;
    }

    /** label2, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvRoom() {
        return label2;
    }

    /** label3, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvStaff() {
        return label3;
    }

    /** label4, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvSummary() {
        return label4;
    }

    /** label5, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvWeekCommencing() {
        return label5;
    }

    /** pdfView, under the name the callers use. */
    @NonNull
    public PDFView getDocumentView() {
        return pdfView;
    }

    /** webView, under the name the callers use. */
    @NonNull
    public WebView getWv() {
        return webView;
    }
}
