/*
 * Tests for the knowledge centre's Compose screens, read and driven through their semantics tree
 * rather than views. nodes() walks the shown view tree for Compose roots, runs their pending
 * layout and returns the merged semantics nodes; the text, tap and type helpers all build on it.
 * Taps and typing call the nodes' semantics actions directly and then settle. The article's check
 * reads the HTML its WebView was given through Robolectric's shadow, as that HTML never turns into
 * semantics.
 */
package com.selsano.client

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.selsano.client.mpluscare.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The caregiver's knowledge centre: K1 categories, K2 articles and search, K3 an article. */
class KnowledgeCenterJobsTest : AppStart() {

    /** The semantics nodes of the Compose screens shown, merged as a user reads them. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Every shown Compose root, as there can be more than one on the screen.
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            // A view that isn't shown is skipped with all its children, so screens behind the top
            // one add no texts.
            if (!view.isShown) return
            // The walk goes on inside a Compose root too, as it can hold further roots.
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(top.window.decorView)
        // A device measures a Compose view's changes as it draws its next frame, which Robolectric never draws.
        roots.forEach { it.measureAndLayoutForTest() }
        // With merging, a clickable row carries its children's texts, which lets tapComposeText
        // find one node with both the text and OnClick.
        return roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Text holds a list of annotated strings; a node without one gives an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun composeTexts() = nodes().flatMap { it.texts() }

    private fun waitForComposeText(text: String) = waitUntil("\"$text\"") { text in composeTexts() }

    /** Taps the Compose row showing [text]. */
    private fun tapComposeText(text: String) {
        waitForComposeText(text)
        // Takes the first node with both the text and a click action, so a label with no click
        // action of its own is passed over for its row.
        val node = nodes().first { text in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
        settle()
    }

    /** Types into the Compose text field shown. */
    private fun typeCompose(text: String) {
        // Takes the first node that accepts text, so it types into whichever field comes first in
        // the tree.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config.getOrNull(SemanticsActions.SetText)!!.action!!.invoke(AnnotatedString(text))
        settle()
    }

    private fun openCategories() {
        startUnlocked(carol)
        tapMenuItem(R.id.nav_knowledgeCenter)
        waitForComposeText("Safety")
    }

    @Test
    fun k1Categories() {
        openCategories()
        assertTrue(composeTexts().containsAll(listOf("Keeping clients and yourself safe", "Nutrition")))
    }

    @Test
    fun k2ArticleListAndSearch() {
        openCategories()
        tapComposeText("Safety")
        waitForComposeText("Preventing falls at home")
        // The Nutrition article must stay out of the Safety list.
        assertTrue("Drinking enough water" !in composeTexts())
        typeCompose("soap")
        // The search must both keep the match and drop the article that doesn't match.
        waitUntil("the search") { "Hand washing" in composeTexts() && "Preventing falls at home" !in composeTexts() }
    }

    @Test
    fun k3ReadAnArticle() {
        openCategories()
        tapComposeText("Safety")
        tapComposeText("Preventing falls at home")
        waitUntil("the article's HTML in its web view") { "Leave a night light on." in articleHtml() }
    }

    /** The HTML the shown article's web view was given. */
    private fun articleHtml(): String {
        // Called only for its measure and layout pass, so the web view is in place; the list it
        // returns is discarded.
        nodes()
        // Depth-first, returning the first WebView found.
        fun View.webView(): WebView? = this as? WebView
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }
        // Empty when there is no web view or nothing loaded yet, so the caller keeps waiting
        // rather than failing.
        return top.window.decorView.webView()?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }.orEmpty()
    }
}
