package com.domain.interactor;

import com.domain.repository.EstacionamientosRepository;

/**
 * Unlike the other interactors, this passes no RepositoryRestCallback, so results never come back
 * through this class.
 */
public class EstacionamientosInteractor {
    private final EstacionamientosRepository estacionamientosRepository;


    public EstacionamientosInteractor(EstacionamientosRepository estacionamientosRepository) {
        this.estacionamientosRepository = estacionamientosRepository;
    }


    public void listEstacionamientos(String tokenId, final EstacionamientosCallback estacionamientosCallback) {

        // The callback is not handed to the repository and is never invoked here.
        estacionamientosRepository.getEstacionamientosList(tokenId);
    }
}
