/*
 * Declares UserMapper as an empty class with no members or behavior.
 */
package com.lanvalio.office.ui.components.factory

class UserMapper
