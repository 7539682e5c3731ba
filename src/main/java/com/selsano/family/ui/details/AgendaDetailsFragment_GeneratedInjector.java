/*
 * Lets a component inject dependencies into an AgendaDetailsFragment's fields.
 */
package com.selsano.family.ui.details;

public interface AgendaDetailsFragment_GeneratedInjector {
  public void injectAgendaDetailsFragment(AgendaDetailsFragment fragment);
}
