/*
 * Empty class with no fields, methods or constructor parameters.
 */
package com.zalledex.dqjdbtzs.bean

class HotSetUpToFront
