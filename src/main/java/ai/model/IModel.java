package ai.model;

/**
 * Model 
 */
public interface IModel {

}
