/*
 * Declares an empty model bean class with no fields or methods.
 */
package com.mellavio.renrenjiang.model.bean;

public class LiveMoviePlayerMemento {

}
