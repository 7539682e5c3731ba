package com.lanvalio.features.knowledgecenter;

/**
 * @noinspection ALL
 */
public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int category = 2131230933;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_knowledgeCenterArticleListFragment_to_knowledgeCenterArticleFragment = 2131361973;

    public static final int action_nav_knowledgeCenter_to_knowledgeCenterArticleListFragment = 2131361984;

    public static final int kc_graph = 2131363187;

    public static final int knowledgeCenterArticleFragment = 2131363189;

    public static final int knowledgeCenterArticleListFragment = 2131363190;

    public static final int knowledgeCenterCategoryListFragment = 2131363191;

    private id() {
    }
  }

  public static final class navigation {
    public static final int kc_graph = 2131755019;

    private navigation() {
    }
  }

  public static final class string {
    public static final int added_this = 2131951714;

    public static final int fragment_article_list = 2131952597;

    public static final int fragment_knowledge_center = 2131952638;

    public static final int knowledge_center_article_search_clear_description = 2131952749;

    public static final int knowledge_center_article_search_hint = 2131952750;

    public static final int no_description_available = 2131953109;

    public static final int tap_to_read_more = 2131953572;

    public static final int you_do_not_have_any_articles_yet = 2131953959;

    private string() {
    }
  }
}
