package app.onboarding

/**
 * Onboarding state for the screens that start the app (splash, onboarding, the shell).
 */
class OnBoardingUseCase(val onBoardingRepository: OnBoardingRepository)
